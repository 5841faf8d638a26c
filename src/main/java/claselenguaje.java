/*
 * Runs a spelling quiz that is drawn into a canvas once per frame. On each call, draw reads the
 * up, down and select flags from the shared SSCanvas, moves an arrow between three rows and draws
 * the three spellings of the current series. On select it grades the choice against a position
 * fixed for that series, and a timer then shows a flashing hit or miss message before a correct
 * answer brings a new random series that is not among the recorded ones. After five correct
 * answers it switches to a summary phase that writes study timing and a personality reward based
 * on the misses back into SSCanvas once. The constructor must run first, since it loads both
 * sprites and picks the first series.
 */
import javax.microedition.lcdui.Graphics;

class claselenguaje {
    
    /**
     * Shared canvas that supplies the input flags, the random generator, the inactivity timer and
     * the study and personality fields updated at the end.
     */
    private SSCanvas ss;

    /**
     * Arrow sprite whose position follows posicionindicadorlengua; aux1 below is the background
     * drawn behind every frame.
     */
    public Sprit flechatf = new Sprit(1);
    public Sprit aux1=new Sprit(1);
    public int up=0,down=0,tecla5=0,subactividad=0;
    /**
     * posicionindicadorlengua is the selected row, kept in 1 to 3. tiempolengua is the feedback
     * timer: 0 when idle, otherwise counting up to 20. tiempolengua2 paces the flashing message.
     * tiempolengua3 is 0 during the quiz and counts upward once the summary is showing.
     */
    public int temp=0,posicionindicadorlengua=1,           tiempolengua3=0,tiempolengua2=0,tiempolengua=0;
    /**
     * numserielengua is the series on screen. correcto holds the result of the last graded answer.
     * fallos counts every wrong answer, including repeated misses on the same series.
     */
    public int numserielengua=1,correcto=0,fallos=0;
    /**
     * Correct answers so far; reaching five ends the quiz.
     */
    public int numrespondidoslengua=0;
    /**
     * Series already used, with 0 marking an empty slot; slots fill in order, and a new pick is
     * redrawn while it matches any of them.
     */
    public int elegido1=0,elegido2=0,elegido3=0,elegido4=0;

 public claselenguaje (SSCanvas s) {
        
        ss = s;

        flechatf.addFrame(1,"/flechatf.png");
        flechatf.x=72;
        flechatf.y=63;

        aux1.addFrame(1,"/libretadeberes.png");
        aux1.x=0;
        aux1.y=0;
        // The first series is stored in elegido1 so later picks skip it.
        numserielengua=ss.rand(1,30);
        elegido1=numserielengua;
        
    }


 public void draw(Graphics g){

     // Flags are copied from the canvas on every frame, so a flag that stays at 1 across several
     // frames moves the arrow once per frame.
     up=ss.up;
     down=ss.down;
     tecla5=ss.tecla5;

     
     g.setColor(255,255,255);
     // The whole 176 by 208 area is cleared first, so anything not redrawn this frame, such as the
     // feedback message, disappears.
     g.fillRect(0,0,176,208);
     aux1.draw(g);

     g.setColor(255,0,0);

     // Quiz phase: input, options, grading and feedback run only until the fifth correct answer
     // sets tiempolengua3.
     if(tiempolengua3==0){
     
     if(up==1){
         posicionindicadorlengua--;

          }
       // Going up from row 1 wraps to row 3, and going down from row 3 wraps to row 1, which keeps
       // the position in 1 to 3.
       if(posicionindicadorlengua<1){
          posicionindicadorlengua=3;

          }

    if(down==1){
        posicionindicadorlengua++;

      }
      if(posicionindicadorlengua>3){
          posicionindicadorlengua=1;

          }

      // The three positions place the arrow at x=78 and y=48, 68 or 88, level with the option rows
      // drawn at y=40, 60 and 80.
      if(posicionindicadorlengua==1){
          flechatf.x=78;
          flechatf.y=48;

          }
      if(posicionindicadorlengua==2){
          flechatf.x=78;flechatf.y=68;
          
          }
      if(posicionindicadorlengua==3){
          flechatf.x=78;
          flechatf.y=88;

          }

      flechatf.draw(g);
      
      g.setColor(0,111,222);
      // Anchor 20 is Graphics TOP|LEFT, so x and y give the top left corner of the text.
      g.drawString("Adivina la palabra ",3,5,20);
      g.drawString("correcta: ",3,22,20);
      g.setColor(255,0,0);

      // Each series draws its three spellings in fixed rows. The grading table below refers to
      // this order, so reordering a series means changing its graded position too. A series number
      // outside 1 to 30 draws no options.
      if(numserielengua==1){g.drawString("ABITACION ",3,40,20);
      g.drawString("HABITACION ",3,60,20);
      g.drawString("HABITACIÓN ",3,80,20);
       
     }

      if(numserielengua==2){g.drawString("HAY ",3,40,20);
      g.drawString("AI ",3,60,20);
      g.drawString("AY ",3,80,20);
     
     }

      if(numserielengua==3){g.drawString("ABITO ",3,40,20);
      g.drawString("HÁBITO ",3,60,20);
      g.drawString("ÁBITO ",3,80,20);
      
     }

      if(numserielengua==4){g.drawString("HA IDO ",3,40,20);
      g.drawString("A IDO ",3,60,20);
      g.drawString("A HIDO ",3,80,20);
     }

      if(numserielengua==5){g.drawString("TÁMBIEN ",3,40,20);
      g.drawString("TAN BIEN ",3,60,20);
      g.drawString("TAMBIÉN ",3,80,20);
     }
      if(numserielengua==6){g.drawString("BASO ",3,40,20);
      g.drawString("VASO ",3,60,20);
      g.drawString("VÁSO ",3,80,20);
     }

      if(numserielengua==7){g.drawString("FÚTBOL ",3,40,20);
      g.drawString("FUTVOL ",3,60,20);
      g.drawString("FUTBOL ",3,80,20);
     }

      if(numserielengua==8){g.drawString("MAYUSCULA ",3,40,20);
      g.drawString("MÁLLUSCULA ",3,60,20);
      g.drawString("MAYÚSCULA ",3,80,20);
     }

      if(numserielengua==9){g.drawString("HESTA ",3,40,20);
      g.drawString("HESTÁ ",3,60,20);
      g.drawString("ESTÁ ",3,80,20);
     }

      if(numserielengua==10){g.drawString("DÍA ",3,40,20);
      g.drawString("DYA ",3,60,20);
      g.drawString("DIA ",3,80,20);
     }

      if(numserielengua==11){g.drawString("DESPUES ",3,40,20);
      g.drawString("DESPUÉ ",3,60,20);
      g.drawString("DESPUÉS ",3,80,20);
     }

      if(numserielengua==12){g.drawString("HINCAPIÉ ",3,40,20);
      g.drawString("INCAPIE ",3,60,20);
      g.drawString("INCAPIÉ  ",3,80,20);
     }

      if(numserielengua==13){g.drawString("ORNITORINCO ",3,40,20);
      g.drawString("HORNITORRINCO ",3,60,20);
      g.drawString("ORNITORRINCO ",3,80,20);
     }

      if(numserielengua==14){g.drawString("O SEÁ ",3,40,20);
      g.drawString("OSEA ",3,60,20);
      g.drawString("O SEA ",3,80,20);
     }

      if(numserielengua==15){g.drawString("TAL BEZ ",3,40,20);
      g.drawString("TAL VEZ ",3,60,20);
      g.drawString("TALVEZ ",3,80,20);
     }

      if(numserielengua==16){g.drawString("DECÍSION ",3,40,20);
      g.drawString("DECISIÓN ",3,60,20);
      g.drawString("DESICIÓN ",3,80,20);
     }

      if(numserielengua==17){g.drawString("IBA ",3,40,20);
      g.drawString("HIBA ",3,60,20);
      g.drawString("IVA ",3,80,20);
     }

      if(numserielengua==18){g.drawString("HOROR ",3,40,20);
      g.drawString("ORROR ",3,60,20);
      g.drawString("HORROR ",3,80,20);
     }

      if(numserielengua==19){g.drawString("OLER ",3,40,20);
      g.drawString("HOLER ",3,60,20);
      g.drawString("OLÉR ",3,80,20);
     }
      if(numserielengua==20){g.drawString("RALLO ",3,40,20);
      g.drawString("RAYO ",3,60,20);
      g.drawString("RAIO ",3,80,20);
     }

      if(numserielengua==21){g.drawString("HERNIA ",3,40,20);
      g.drawString("ERNIA ",3,60,20);
      g.drawString("HÉRNIA ",3,80,20);
     }

      if(numserielengua==22){g.drawString("CARUAJE ",3,40,20);
      g.drawString("CARRUAJE ",3,60,20);
      g.drawString("CARRUAGE ",3,80,20);
     }

      if(numserielengua==23){g.drawString("CAMPEON ",3,40,20);
      g.drawString("CANPEÓN ",3,60,20);
      g.drawString("CAMPEÓN ",3,80,20);
     }

      if(numserielengua==24){g.drawString("CÁMPANA ",3,40,20);
      g.drawString("CANPANA ",3,60,20);
      g.drawString("CAMPANA ",3,80,20);
     }

      if(numserielengua==25){g.drawString("CORAJE ",3,40,20);
      g.drawString("CORÁJE ",3,60,20);
      g.drawString("CORAGE ",3,80,20);
     }

      if(numserielengua==26){g.drawString("CLABO ",3,40,20);
      g.drawString("CLAVO ",3,60,20);
      g.drawString("CLÁBO ",3,80,20);
     }

      if(numserielengua==27){g.drawString("ACRÓBATA ",3,40,20);
      g.drawString("ACROBATA ",3,60,20);
      g.drawString("HACROBATA ",3,80,20);
     }

      if(numserielengua==28){g.drawString("HINCIENSO ",3,40,20);
      g.drawString("INSIENZO ",3,60,20);
      g.drawString("INCIENSO ",3,80,20);
     }

      if(numserielengua==29){g.drawString("BOMVA ",3,40,20);
      g.drawString("BOMBA ",3,60,20);
      g.drawString("BONBA ",3,80,20);
     }
      if(numserielengua==30){g.drawString("BASCULA ",3,40,20);
      g.drawString("BÁSCULA ",3,60,20);
      g.drawString("VASCULA ",3,80,20);
     }

     // comprueba si la opcion marcada es la correcta de cada serie
     if(tecla5==1&&ss.tiempominactividad==0&&                                                                                                                                                          tiempolengua==0){

         // Grading runs only when select is pressed, the canvas inactivity timer is zero and no
         // feedback timer is running, so one press is graded once even if the flag stays set
         // during the message. Each series accepts a single hardcoded row; for series 1 that is
         // row 3, the line at y=80. A wrong row sets correcto to 0 and adds one to fallos.
         if(numserielengua==1){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==2){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==3){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==4){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==5){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==6){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==7){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==8){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==9){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==10){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==11){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==12){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==13){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==14){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }

         if(numserielengua==15){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==16){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==17){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==18){
             if(posicionindicadorlengua==3){
             correcto=1;

            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==19){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;

                }
         }

         if(numserielengua==20){
             if(posicionindicadorlengua==2){
             correcto=1;

            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==21){
             if(posicionindicadorlengua==1){
             correcto=1;

            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==22){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==23){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==24){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==25){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==26){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==27){
             if(posicionindicadorlengua==1){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==28){
             if(posicionindicadorlengua==3){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==29){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;
                }
         }
         if(numserielengua==30){
             if(posicionindicadorlengua==2){
             correcto=1;
            }
         else{correcto=0;
                 fallos++;

                }
         }
         // Starting the timer also blocks further grading until it returns to 0. A series outside
         // 1 to 30 still starts the timer but leaves correcto at its previous value.
         tiempolengua=1;

     }

     // The timer is incremented in the same frame it starts, so it runs 2, 3, … 20: that is 19
     // frames, counting the press frame.
     if(tiempolengua>0){
         tiempolengua++;
         
         if(tiempolengua==20){
             tiempolengua=0;

             // Only a correct answer moves on; after a miss the same series stays on screen for
             // another try.
             if(correcto==1){
                 numrespondidoslengua++;
                                                                                                                                                                                                                                                                                                                
                 // elige una serie que no haya salido ya
                 do{
                
                   // Draws again until the number matches none of the four slots. Empty slots hold
                   // 0, so they exclude only 0.
                   numserielengua=ss.rand(1,30);
              
                 
                 }while(
                    
    numserielengua==elegido1||numserielengua==elegido2||numserielengua==elegido3||numserielengua==elegido4
                        
                       ); 
                 
               // The new series goes into the first empty slot: elegido2 after the first correct
               // answer, elegido3 after the second, elegido4 after the third. From the fourth
               // correct answer on, all slots are full and later picks are not recorded, so only
               // those four series are ever excluded.
               if(elegido2==0){
                   elegido2=numserielengua;
               }else if(elegido3==0){
                    elegido3=numserielengua;
               }else if(elegido4==0){
                   elegido4=numserielengua;
               }

                 
             } 

          

            // On the fifth correct answer the quiz phase ends. Setting tiempolengua3 to 1 triggers
            // the one-time reward below in this same frame, because that block is checked after
            // this one.
            if(numrespondidoslengua>=5){
                tiempolengua3=1;
                numrespondidoslengua=0;
            }

         }

         // The message is drawn only when this counter passes 1, which gives a flash: 1 skips, 2
         // draws and resets to 0. The counter is not reset between answers, so a later message may
         // start on either frame.
         tiempolengua2++;
         
         if(tiempolengua2>1){
             tiempolengua2=0;
             g.setColor(255,0,0);

             if(correcto==0){
             // Anchor 17 is Graphics HCENTER|TOP, so the text is centred on x=64.
             g.drawString("FALLASTE",64,103,17);}
             if(correcto==1){
             g.drawString("ACERTASTE",64,103,17);}

         }
     }
   }//fin tiempolengua3==0

     // Summary phase: the quiz board is no longer drawn; only the background and these lines
     // appear.
     if(tiempolengua3>0){
         // The canvas writes happen only while tiempolengua3 is 1. The increment below moves it
         // past 1, so the study timing and reward are applied once, with the start time taken in
         // milliseconds.
         if(tiempolengua3==1){
       ss.siguienteestudiar=3;
       ss.estudiar=100;
       ss.timeestudiar=System.currentTimeMillis();
       
              // The reward depends on misses: 0 gives +10, 1 gives +5 and 2 gives +2. With 3 or
              // more nothing is added, and ultimocambio and intensidadcambio keep their previous
              // values.
              if(fallos==0){
                  ss.personalidad+=10;
                   ss.ultimocambio=3;
                   ss.intensidadcambio=10;
              }
              if(fallos==1){
                  ss.personalidad+=5;
                   ss.ultimocambio=3;
                   ss.intensidadcambio=5;
              }
              if(fallos==2){
                  ss.personalidad+=2;
                   ss.ultimocambio=3;
                   ss.intensidadcambio=2;
              }
         }

         // The counter keeps rising every frame, so from the next frame only the display lines
         // below run. They use the red colour set before the quiz phase check.
         tiempolengua3++;
         g.drawString("Fallos: "+fallos,3,70,20);
         if(fallos==0){
         g.drawString("Personalidad +10 puntos",3,90,20);}
         if(fallos==1){
         g.drawString("Personalidad +5 puntos",3,90,20);}
         if(fallos==2){
         g.drawString("Personalidad +2 puntos",3,90,20);}
         // Three or more misses show a zero reward, matching the absence of any personality change
         // above.
         if(fallos>2){
           g.drawString("Personalidad +0 puntos",3,90,20);}

     }//fin juegolenguaje finalizado

}//fin draw

}//fin clase
